package com.google.mlkit.common.model;

/** Stands in for ML Kit's RemoteModel: a model that is downloaded on demand, known by its name. */
public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
