/*
 * Sums file sizes recursively: a plain file gives its length, and a directory gives the total of
 * everything below it.
 */
package appupdate;

import android.content.Context;

import java.io.File;

public final class DirectorySizeCalculator {

    public final Context context;

    public DirectorySizeCalculator(Context context) {
        this.context = context;
    }

    public static long computeSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }

        long total = 0;

        File[] listFiles = file.listFiles();
        // listFiles returns null when a directory cannot be listed; that directory then counts as
        // zero bytes instead of causing a failure.
        if (listFiles != null) {
            for (File child : listFiles) {
                total += computeSize(child);
            }
        }

        return total;
    }
}
