package app.ads.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/** Supplies the factory (kinds 0 and 2) or the store (kinds 1 and 3) of {@code owner}. */
public  final class ViewModelFactoryOrStoreProvider extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    public final ComponentActivity owner;


    public ViewModelFactoryOrStoreProvider(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;

    }

    /**
     * Both branches are identical, so every kind gets the store from owner.getViewModelStore().
     */
    public final ViewModelStore viewModelStore() {
        switch (kind){

            case 1: {

                ViewModelStore viewModelStore = owner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }

            default: {

                ViewModelStore viewModelStore = owner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }
    }

    /**
     * Both branches are identical, so every kind gets the factory from
     * owner.getDefaultViewModelProviderFactory().
     */
    public final ViewModelProvider.Factory defaultViewModelFactory() {

        switch (kind){

            case 0 : {

                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }

            default : {

                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }

    /**
     * Kind picks the result type: 0 and 2 give a ViewModelProvider.Factory, while 1 and every other
     * value give a ViewModelStore. The result is returned as Object, so a caller must pass the kind that matches
     * the type it casts to.
     */
    @Override
    public Object invoke() {

        Object object;

        switch (kind){

            case 0 : {
                object = this.defaultViewModelFactory();
                break;
            }

            case 1: {
                object = this.viewModelStore();
                break;
            }

            case 2 : {
                object = this.defaultViewModelFactory();
                break;
            }

            default:{
                object = this.viewModelStore();
            }

        }
        return object;

    }
}
