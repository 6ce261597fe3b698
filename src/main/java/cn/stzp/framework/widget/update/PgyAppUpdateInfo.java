/*
 * Holds the fields Gson reads from the version-check answer: version, download address, update
 * notes and the new-version flag, each bound to its JSON key by SerializedName. There are only
 * getters, so instances are filled by deserialization alone.
 */
package cn.stzp.framework.widget.update;

import com.google.gson.annotations.SerializedName;

/** The test-distribution service's answer to a version check (debug builds only). */
public class PgyAppUpdateInfo {

    @SerializedName("buildVersion")
    private String buildVersion;
    @SerializedName("downloadURL")
    private String downloadURL;
    @SerializedName("buildUpdateDescription")
    private String buildUpdateDescription;
    /**
     * A missing key leaves this false, since Gson keeps the field default for absent keys.
     */
    @SerializedName("buildHaveNewVersion")
    private boolean buildHaveNewVersion;

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public boolean isBuildHaveNewVersion() {
        return buildHaveNewVersion;
    }
}
