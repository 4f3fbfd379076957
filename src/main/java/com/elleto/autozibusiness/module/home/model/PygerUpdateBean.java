package com.elleto.autozibusiness.module.home.model;

/** The update check's result text: the new release's note and download address. */
public class PygerUpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
