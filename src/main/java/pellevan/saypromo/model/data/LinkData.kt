package pellevan.saypromo.model.data

// What the ad screen opens when the template asks for the ad's link.
data class LinkData(
    val url: String,
)
