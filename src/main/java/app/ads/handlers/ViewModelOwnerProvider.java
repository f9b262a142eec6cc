package app.ads.handlers;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.z0_2;

import n5.q9_2;

/** Supplies the factory (kinds 0 and 2) or the store (kinds 1 and 3) of {@code owner}. */
public  final class ViewModelOwnerProvider extends ea.g_2 implements da.a_2 {

    public final int kind;
    public final androidx.activity.j_2 owner;


    public ViewModelOwnerProvider(androidx.activity.j_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;

    }

    /**
     * Both branches are identical, so every kind gets the store from owner.s().
     */
    public final d1_2 viewModelStore() {
        switch (kind){

            case 1: {

                androidx.activity.j_2 activity = owner;

                d1_2 viewModelStore = activity.s();
                q9_2.d("viewModelStore", viewModelStore);
                return viewModelStore;
            }

            default: {

                androidx.activity.j_2 activity = owner;
                d1_2 viewModelStore = activity.s();
                q9_2.d("viewModelStore", viewModelStore);
                return viewModelStore;
            }
        }
    }

    /**
     * Both branches are identical, so every kind gets the factory from owner.A().
     */
    public final z0_2 defaultViewModelFactory() {

        switch (kind){

            case 0 : {

                androidx.activity.j_2 activity = owner;

                z0_2 defaultViewModelProviderFactory = activity.A();
                q9_2.d("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }

            default : {

                androidx.activity.j_2 activity = owner;
                z0_2 defaultViewModelProviderFactory = activity.A();
                q9_2.d("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
        }
    }

    /**
     * Kind picks the result type: 0 and 2 give a z0_2 factory, while 1 and every other value give
     * a d1_2 store. The result is returned as Object, so a caller must pass the kind that matches
     * the type it casts to.
     */
    @Override
    public Object j() {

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
