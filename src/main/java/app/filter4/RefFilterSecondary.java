/*
 * Kotlin one-argument lambda, shared through INSTANCE, returning true when it.I().h4() is a q0_2
 * or any r0; unlike RefFilterPrimary it never inspects the r0's c(), and null gives false.
 */
package app.filter4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.types.d1_2;

import w6.h_2;
import w6.q0_2;
import w6.r0;

public final class RefFilterSecondary extends Lambda implements Function1<d1_2, Boolean> {
    public static final RefFilterSecondary INSTANCE = new RefFilterSecondary();

    public RefFilterSecondary() {
        super(1);
    }

    @Override
    public final Boolean invoke(d1_2 it) {
        Intrinsics.e(it, "it");
        h_2 template = it.I().h4();
        if (template == null || !(template instanceof q0_2 || template instanceof r0)) {
            return false;
        }
        return true;
    }
}
