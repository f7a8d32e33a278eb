/*
 * Abstract update options with an update type and a deletion flag, plus a factory for the default
 * value.
 */
package appupdate;

public abstract class AppUpdateOptions {

    public abstract int appUpdateType();

    public abstract boolean allowAssetPackDeletion();

    public static AutoValueAppUpdateOptions defaultOptions() {
        // Bit mask of the required properties that were set; both always are.
        byte setProperties = (byte) ((byte) 1 | 2);

        if (setProperties != 3) {
            StringBuilder sb = new StringBuilder();
            if ((setProperties & 1) == 0) {
                sb.append(" appUpdateType");
            }
            if ((setProperties & 2) == 0) {
                sb.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }

        // The defaults are type 1 with deletion off, so AppUpdateInfo.getPendingIntent returns
        // only the immediate intent for them and never its fallback.
        return new AutoValueAppUpdateOptions(1, false);
    }

}
