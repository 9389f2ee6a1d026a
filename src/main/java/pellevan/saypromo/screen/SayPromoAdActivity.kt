package pellevan.saypromo.screen

import android.content.Context
import android.content.Intent

// The ad screen that the manifest declares; AdActivity holds all of its work.
class SayPromoAdActivity : AdActivity()

internal fun Context.createAdActivityIntent(): Intent = Intent(this, SayPromoAdActivity::class.java)
