package com;

/**
 * The update check's JSON (parsed with Gson in MainActivity): data holds the release note and the
 * download address of the new version.
 */
public class UpdateBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String releaseNote;
        private String downloadURL;

        public String getReleaseNote() {
            return releaseNote;
        }

        public String getDownloadURL() {
            return downloadURL;
        }
    }
}
