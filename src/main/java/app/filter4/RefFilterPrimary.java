/*
 * Kotlin one-argument lambda, shared through INSTANCE, returning true only when it.I().h4() is an
 * r0 whose c() is a q0_2; null, other types, or an r0 holding anything else give false.
 */
package app.filter4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.types.d1_2;

import w6.h_2;
import w6.q0_2;
import w6.r0;

public final class RefFilterPrimary extends Lambda implements Function1<d1_2, Boolean> {
    public static final RefFilterPrimary INSTANCE = new RefFilterPrimary();

    public RefFilterPrimary() {
        super(1);
    }

    @Override
    public final Boolean invoke(d1_2 it) {
        Intrinsics.e(it, "it");
        h_2 template = it.I().h4();
        if (template == null || !(template instanceof r0) || !(((r0) template).c() instanceof q0_2)) {
            return false;
        }
        return true;
    }
}
