/*
 * Copies the fields of a native ad from the remote object param.y into plain public fields, using
 * one remote getter per field. It also stores the list in param.z, the object in param.x and the
 * layout holder in param.A. Each getter runs in its own try block, so a RemoteException is logged
 * and leaves only that field null while the rest still fill in. m and n are always set to true.
 */
package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import app.concurrent.IncludedLayouts;

import adslog.AdsLogger;

import com.google.android.gms.internal.ads.kj0;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.xh;

import java.util.List;

import wrapper.ObjectHandle;
import wrapper.ObjectHandles;

public final class a_2 {
    public String a;
    public List b;
    public String c;
    public qg d;
    public String e;
    public String f;
    public Double g;
    public String h;
    public String i;
    public Object k;
    public boolean m;
    public boolean n;
    public IncludedLayouts j;
    public final Bundle l = new Bundle();

    public a_2(kj0 param) {
        String str = null;
        try {
            str = ((xh) param.y).q();
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
        }
        this.a = str;
        this.b = (List) param.z;
        try {
            str = ((xh) param.y).t();
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
            str = null;
        }
        this.c = str;
        this.d = (qg) param.x;
        try {
            str = ((xh) param.y).k();
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
            str = null;
        }
        this.e = str;
        try {
            str = ((xh) param.y).m();
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
            str = null;
        }
        this.f = str;
        Double d2 = null;
        try {
            d2 = ((xh) param.y).b();
            // -1 means no value was supplied
            if (d2 == -1.0d) {
                d2 = null;
            }
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
        }
        this.g = d2;
        try {
            str = ((xh) param.y).J();
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
            str = null;
        }
        this.h = str;
        try {
            str = ((xh) param.y).z();
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
            str = null;
        }
        this.i = str;
        Object obj = null;
        try {
            ObjectHandle handle = ((xh) param.y).p();
            // A null handle leaves k null instead of being passed to unwrap.
            if (handle != null) {
                obj = ObjectHandles.unwrap(handle);
            }
        } catch (RemoteException ex) {
            AdsLogger.error("", ex);
        }
        this.k = obj;
        this.m = true;
        this.n = true;
        try {
            // e() is called twice, once to test and once to attach. When it returns null, the
            // layout holder is still stored in j, just without a video controller attached.
            if (((xh) param.y).e() != null) {
                ((IncludedLayouts) param.A).attach(((xh) param.y).e());
            }
        } catch (RemoteException ex) {
            AdsLogger.error("Exception occurred while getting video controller", ex);
        }
        // j is assigned even when attaching threw, so it never depends on the video controller
        // being present.
        this.j = (IncludedLayouts) param.A;
    }
}
