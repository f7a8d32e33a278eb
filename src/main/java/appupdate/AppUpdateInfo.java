/*
 * Holds one update-check result: an availability code, download progress, four optional pending
 * intents and a mutable prompted flag. getPendingIntent reads the update type and deletion flag
 * from the options it is given. Type 0 prefers the flexible intent and type 1 the immediate one.
 * Each falls back to its matching fallback intent only when deletion is allowed and downloaded
 * bytes do not exceed the total. Any other type yields null.
 */
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int updateAvailability;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final PendingIntent immediateIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent flexibleFallbackIntent;
    public final PendingIntent immediateFallbackIntent;

    /**
     * Starts false and is not changed anywhere in this class; callers set it.
     */
    public boolean alreadyPrompted = false;

    /**
     * The constructor takes immediateFallbackIntent before flexibleFallbackIntent, the reverse of
     * the field order, so positional callers must follow this signature.
     */
    public AppUpdateInfo(int updateAvailability, long bytesDownloaded, long totalBytesToDownload, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateFallbackIntent, PendingIntent flexibleFallbackIntent) {
        this.updateAvailability = updateAvailability;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
    }


    public final PendingIntent getPendingIntent(AutoValueAppUpdateOptions autoValueAppUpdateOptions) {
        long totalBytes = this.totalBytesToDownload;
        long downloadedBytes = this.bytesDownloaded;

        boolean allowDeletion = autoValueAppUpdateOptions.allowAssetPackDeletion;

        int updateType = autoValueAppUpdateOptions.appUpdateType;

        boolean fallbackAllowed = false;

        if (updateType == 0) {
            PendingIntent pendingIntent = this.flexibleIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            // Fallback needs both conditions. For example, deletion allowed with 500 of 1000 bytes
            // downloaded qualifies, while 1200 of 1000 does not and the method returns null.
            if (allowDeletion && downloadedBytes <= totalBytes) {
                fallbackAllowed = true;
            }

            if (fallbackAllowed) {
                return this.flexibleFallbackIntent;
            } else {
                return null;
            }
        }

        if (updateType == 1) {
            PendingIntent immediate = this.immediateIntent;
            if (immediate != null) {
                return immediate;
            }
            if (allowDeletion && downloadedBytes <= totalBytes) {
                fallbackAllowed = true;
            }

            if (fallbackAllowed) {
                return this.immediateFallbackIntent;
            }
        }
        // Reached for update types other than 0 and 1, and for type 1 when neither the immediate
        // intent nor its fallback applies.
        return null;
    }
}
