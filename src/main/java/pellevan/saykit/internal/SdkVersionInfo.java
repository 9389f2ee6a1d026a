/*
 * Reports the SDK version: versionCode is read once from the SDK config at construction, and
 * versionName is a fixed string.
 */
package pellevan.saykit.internal;

public final class SdkVersionInfo implements SdkInfoSource, SdkContext {
    public final SdkContext $$delegate_0;
    public final int versionCode;
    public final String versionName;

    @Override // pellevan.saykit.internal.SdkContext
    public SdkConfig getSdkConfig() {
        return this.$$delegate_0.getSdkConfig();
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public SdkVersionInfo(SdkContextImpl sdkContextImpl) {
        this.$$delegate_0 = sdkContextImpl;
        // getSdkConfig must return an SdkConfigImpl for this cast to succeed. Later config changes
        // are not reflected here.
        this.versionCode = ((SdkConfigImpl) getSdkConfig()).getVersionCode();
        this.versionName = "11.6";
    }
}
