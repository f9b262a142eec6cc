package com.google.mlkit.common.model;

/**
 * Stands in for ML Kit's DownloadConditions: the conditions a model download asks for. The
 * translation stand-in downloads at once, so none is ever waited on.
 */
public class DownloadConditions {
    DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
