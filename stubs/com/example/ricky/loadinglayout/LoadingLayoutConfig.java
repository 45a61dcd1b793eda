// Small replacement for the unpublished LoadingLayout module: the app-wide texts and images of its empty/error/loading views.
package com.example.ricky.loadinglayout;

public class LoadingLayoutConfig {
    private static final LoadingLayoutConfig INSTANCE = new LoadingLayoutConfig();
    private int emptyImageResId;
    private String emptyDescription;
    private int errorImageResId;
    private String errorDescription;
    private String errorRepeat;
    private int noNetworkImageResId;
    private String noNetworkDescription;
    private int loadingGifId;
    private String noNetworkRepeat;

    public static LoadingLayoutConfig getInstance() {
        return INSTANCE;
    }

    public LoadingLayoutConfig setEmptyImageResId(int id) {
        emptyImageResId = id;
        return this;
    }

    public LoadingLayoutConfig setEmptyDescription(String text) {
        emptyDescription = text;
        return this;
    }

    public LoadingLayoutConfig setErrorImageResId(int id) {
        errorImageResId = id;
        return this;
    }

    public LoadingLayoutConfig setErrorDescription(String text) {
        errorDescription = text;
        return this;
    }

    public LoadingLayoutConfig setErrorRepeat(String text) {
        errorRepeat = text;
        return this;
    }

    public LoadingLayoutConfig setNoNetworkImageResId(int id) {
        noNetworkImageResId = id;
        return this;
    }

    public LoadingLayoutConfig setNoNetworkDescription(String text) {
        noNetworkDescription = text;
        return this;
    }

    public LoadingLayoutConfig setLoadingGifId(int id) {
        loadingGifId = id;
        return this;
    }

    public LoadingLayoutConfig setNoNetworkRepeat(String text) {
        noNetworkRepeat = text;
        return this;
    }
}
