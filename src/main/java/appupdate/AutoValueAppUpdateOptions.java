/*
 * Immutable value form of AppUpdateOptions. AppUpdateInfo reads its public fields directly, and
 * its equality, hash and text form depend only on those two fields.
 */
package appupdate;

public final class AutoValueAppUpdateOptions
        extends AppUpdateOptions {

    public final int appUpdateType;

    public final boolean allowAssetPackDeletion;

    public AutoValueAppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(Object autoValueAppUpdateOptions) {
        if (autoValueAppUpdateOptions == this) {
            return true;
        }

        // Equality accepts any AppUpdateOptions and compares through its accessors, so a different
        // subclass with the same type and flag is equal to this one.
        if (autoValueAppUpdateOptions instanceof AppUpdateOptions) {
            AppUpdateOptions other = (AppUpdateOptions) autoValueAppUpdateOptions;
            int otherType = other.appUpdateType();

            if (this.appUpdateType == otherType && this.allowAssetPackDeletion == other.allowAssetPackDeletion()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The type XOR 1000003 is multiplied by 1000003, with int overflow wrapping, and then
        // XORed with 1231 for true or 1237 for false. For type 1 and false this is 1000002 times
        // 1000003, XOR 1237.
        return (this.appUpdateType ^ 1000003) * 1000003 ^ (true != allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int appUpdateType = this.appUpdateType;
        boolean allowAssetPackDeletion = this.allowAssetPackDeletion;
        // 73 is only the builder's starting capacity; longer output makes the builder grow.
        final String result = new StringBuilder(73)
                .append("AppUpdateOptions{appUpdateType=").append(appUpdateType).append(", allowAssetPackDeletion=")
                .append(allowAssetPackDeletion).append("}").toString();

        return result;
    }
}
