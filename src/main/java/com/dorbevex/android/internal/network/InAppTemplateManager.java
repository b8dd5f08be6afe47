package com.dorbevex.android.internal.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.utils.FileSystem;
import com.dorbevex.android.internal.utils.Ln;

import java.io.File;

/**
 * Manage template files placement
 *
 */
public class InAppTemplateManager {

    // Logging
    private static final Ln logger = new Ln(InAppTemplateManager.class);

    // Directory
    private static final String IN_FOLDER = "fa_in"; // Where zip files are saved
    private static final String OUT_FOLDER = "fa_out"; // Where zip files are unzipped

    /**
     * Both stay null until init runs. File(null, name) then resolves name against the working
     * directory, so paths built before init are relative.
     */
    private static File inFile = null;
    private static File outFile = null;

    /***********************
     * Package public
     ***********************/

    /**
     * Retrieve zip file by its identifier
     *
     * @return File object
     */
    public static File getZipFile(String identifier) {
        return new File(inFile, getSafeFileName(identifier) + ".zip");
    }

    /**
     * Retrieve unzip folder by identifier
     *
     * @return inapp template folder, which may not exist yet
     */
    public static File getOutFolder(String identifier) {
        return new File(outFile, getSafeFileName(identifier));
    }

    /**
     * Replace characters other than letters, digits, '-', '_' and '.' by _
     *
     * @return acceptable file name
     */
    private static String getSafeFileName(String s) {
        // Example: "a/b c" becomes "a_b_c". Distinct identifiers can map to the same name: "a/b"
        // and "a b" both give "a_b", and then share one zip and one folder.
        return s.replaceAll("[^a-zA-Z0-9-_\\.]", "_");
    }

    /**
     * Initiate inAppTemplateManager
     *
     * @param context the context
     */
    public static void init(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, which leaves the
        // folder relative to the working directory.
        inFile = new File(context.getExternalCacheDir(), IN_FOLDER);

        if (!inFile.exists()) {
            inFile.mkdirs();
        }

        outFile = new File(context.getExternalCacheDir(), OUT_FOLDER);

        if (!outFile.exists()) {
            outFile.mkdirs();
        }

        logger.d("INDEX OUTPUT :" + outFile.getAbsolutePath());
    }

    /**
     * Delete zip and associated folder
     *
     * @param identifier Campaign identifier
     */
    public static void deleteFiles(@NonNull String identifier) {
        File zipFile = getZipFile(identifier);
        // This local hides the static outFile. It is the campaign folder, not the shared output
        // root.
        File outFile = getOutFolder(identifier);
        if (zipFile.exists()) {
            if (zipFile.delete()) {
                logger.d("Zip file for this identifier campaign " + identifier + " deleted.");
            } else {
                logger.d("Zip file for this identifier campaign " + identifier + " could not be deleted.");
            }
        }

        if (outFile.exists()) {
            // File.delete fails on a non-empty directory, so the unzipped folder goes through
            // FileSystem.delete.
            if (FileSystem.delete(outFile)) {
                logger.d("Folder with this identifier campaign " + identifier + " deleted.");
            } else {
                logger.d("Folder with this identifier campaign " + identifier + " could not be deleted.");
            }
        }
    }

    /**
     * Template ready to be displayed two conditions :
     * Output folder must exist
     * Index must be present in the output
     * This does not take into account the version.
     *
     * @param campaign Any pending campaign
     * @return true if condition are filled, true if not InAppTemplate
     */
    public static boolean isReadyForDisplay(Campaign campaign) {
        // Campaigns that are not templates need no files and always count as ready.
        if (campaign instanceof InAppTemplateCampaign) {
            File outFile = getOutFolder(campaign.getIdentifier());
            if (!outFile.exists()) {
                return false;
            } else {
                File index = new File(outFile.getAbsolutePath() + "/index.html");
                return index.exists();
            }
        } else {
            return true;
        }
    }

    /**
     * Finding the index's url in the file system
     *
     * @return index url on the file system
     */
    public static String getIndexUrl(String identifier) {
        return "file://" + getOutFolder(identifier).getAbsolutePath() + "/index.html";
    }

}
