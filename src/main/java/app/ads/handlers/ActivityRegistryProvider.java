package app.ads.handlers;

public final class ActivityRegistryProvider extends ea.g_2 implements da.a_2 {

    public final int kind;
    public final androidx.activity.j_2 owner;


    public ActivityRegistryProvider(androidx.activity.j_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;

    }

    public final g1.c_2 savedStateRegistry() {

        switch (this.kind) {

            case 0: {
                androidx.activity.j_2 activity = this.owner;
                return activity.l();
            }

            default: {
                androidx.activity.j_2 activity = this.owner;
                return activity.l();
            }
        }

    }

    /**
     * Every kind returns owner.l(), the g1.c_2 registry. Kind changes nothing here, because both
     * branches in savedStateRegistry are the same.
     */
    @Override
    public Object j() {

        Object object;

        switch (this.kind){

            case 0 : {
                object = this.savedStateRegistry();
                break;
            }

            default: {
                object = this.savedStateRegistry();
            }
        }


        return object;
    }
}
