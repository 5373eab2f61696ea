/*
 * Gathers unrelated static helpers: thread and argument checks that throw on failure, binary
 * search over sorted primitive arrays, allocation-size rounding, reading and writing a whole file,
 * and wrappers that build type-parameter substitutions, start or switch coroutine contexts and
 * read extension fields. The methods share no mutable state apart from the static instance field
 * and the constant empty arrays. substituteTypeParameters delegates to
 * substituteTypeParametersInto, and both report null arguments through throwNullParameterException
 * using fixed indices. Checked exceptions from file I/O and stored failures reach callers
 * unwrapped through rethrowUnchecked.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.base.ApplicationBase;
import app.calls.CallResult;
import app.ui.BorderWidths;

import h6.p_2;
import i6.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util2.k;

import app.types.c0_2;
import app.types.e1_2;
import app.types.i0_2;
import app.types.s0_2;
import app.types.t0_2;
import app.types.w0_2;
import app.types.x0_2;
import app.types.z0_2;

import lt.evtaro.dagosmanager.R;

import v2.t_2;

import w6.f0;
import w6.m0_2;
import w6.r0;

import w8.a1_2;
import w8.b0_2;
import w8.d0_2;
import w8.d1_2;
import w8.g1_2;
import w8.m1;
import w8.r1;
import w8.s_2;
import w8.x_2;

import y5.m_2;
import y5.q_2;
import y5.w_2;

import app.threadcontext.o_2;

import reflect.bounds.l0_2;

public class StringUtils implements androidx.databinding.j_2 {
    public static g4.e instance;
    /**
     * Zero-length arrays have no elements to change, so one instance of each can be shared by
     * every caller.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Compares the calling thread's Looper with the handler's. A thread without a Looper gets null
     * from myLooper, and a Handler always has one, so such a thread always fails this check.
     */
    public static void checkHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
    /**
     * Builds an s0_2 substitution, with false as its flag, from two parallel lists in declared
     * parameter order. One list holds the r() value of each type parameter of from. The other
     * holds a projection of the default type of each type parameter of to, made by a.a_2.q. m_2.I0
     * combines the two lists and w_2.g0 turns the result into the map.
     */
    public static final t0_2 createSubstitution(w6.e from, w6.e to) {
        Intrinsics.e(from, "from");
        Intrinsics.e(to, "to");
        from.U().size();
        to.U().size();
        List<r0> fromParameters = from.U();
        Intrinsics.d(fromParameters, "from.declaredTypeParameters");
        Collection constructors = new ArrayList(y5.i_2.W(fromParameters, 10));
        for (r0 parameter : fromParameters) {
            constructors.add(parameter.r());
        }
        List<r0> toParameters = to.U();
        Intrinsics.d(toParameters, "to.declaredTypeParameters");
        Collection projections = new ArrayList(y5.i_2.W(toParameters, 10));
        for (r0 parameter : toParameters) {
            i0_2 defaultType = parameter.z();
            Intrinsics.d(defaultType, "it.defaultType");
            projections.add(a.a_2.q(defaultType));
        }
        Map map = w_2.g0(m_2.I0(constructors, projections));
        return new s0_2(map, false);
    }
    public static int resolveViewAttribute(View view, int attr) {
        return i5.b_2.c(view.getContext(), attr, view.getClass().getCanonicalName());
    }
    public void drawEdge(k path, float angle, float fraction, float size) {
        throw null;
    }
    /**
     * Looks up the element stored under a1_2.d in context and calls H4(null) on it. A context
     * without that element is left alone, and cause, mask and the last argument are not read.
     */
    public static void cancelCoroutineJob$default(a6.f_2 context, CancellationException cause, int mask, Object unused) {
        a1_2 job = context.get(a1_2.d);
        if (job != null) {
            job.H4(null);
        }
    }
    /**
     * Returns the element at index in the repeated extension of message, converted through
     * extension.a. It returns null when index is at or beyond the stored list size, and a missing
     * list counts as size 0. H0 runs before each read of message.f, and the descriptor's i flag
     * must be set or IllegalArgumentException is thrown. Example: with a 3-element list, index 3
     * returns null and index 1 returns extension.a of the second element.
     */
    public static final Object getRepeatedFieldElement(v7.h_2.d_2 message, v7.h_2.f_2 extension, int index) {
        Intrinsics.e(message, "<this>");
        message.H0(extension);
        v7.g_2 extensions = message.f;
        v7.h_2.e descriptor = extension.d;
        if (!descriptor.i) {
            throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
        }
        List list = (List) extensions.f(descriptor);
        if (index < (list == null ? 0 : list.size())) {
            message.H0(extension);
            v7.g_2 extensions2 = message.f;
            v7.h_2.e descriptor2 = extension.d;
            if (!descriptor2.i) {
                throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
            }
            List list2 = (List) extensions2.f(descriptor2);
            if (list2 != null) {
                return extension.a(list2.get(index));
            }
            // Reached when no list is stored and index is negative, because the size check above
            // treated the missing list as size 0.
            throw new IndexOutOfBoundsException();
        }
        return null;
    }
    /**
     * Bit 0 of mask replaces context with a6.h_2.f and bit 1 replaces start with d0_2.DEFAULT, so
     * mask 3 ignores both passed values. x_2.a merges scope and context. A lazy start builds a
     * g1_2 that keeps block; any other start builds an m1 with true. M() runs before start.invoke,
     * which gets the coroutine as both its second and third argument.
     */
    public static a1_2 launchCoroutine(b0_2 scope, a6.f_2 context, d0_2 start, p_2 block, int mask, Object unused) {
        if ((mask & 1) != 0) {
            context = a6.h_2.f;
        }
        d0_2 coroutineStart;
        if ((mask & 2) != 0) {
            coroutineStart = d0_2.DEFAULT;
        } else {
            coroutineStart = start;
        }
        a6.f_2 newContext = x_2.a(scope, context);
        w8.a_2 coroutine;
        if (coroutineStart.isLazy()) {
            coroutine = new g1_2(newContext, block);
        } else {
            coroutine = new m1(newContext, true);
        }
        coroutine.M();
        coroutineStart.invoke(block, coroutine, coroutine);
        return coroutine;
    }
    /**
     * Multiplies fgColor's own alpha by fgAlpha, rounds the result and applies it to fgColor
     * through w0.a_2.c, then combines that color with color through w0.a_2.a. Example: alpha 200
     * with fgAlpha 0.5 gives alpha 100.
     */
    public static int blendColorAlpha(int color, int fgColor, float fgAlpha) {
        return w0.a_2.a(w0.a_2.c(fgColor, Math.round(Color.alpha(fgColor) * fgAlpha)), color);
    }
    /**
     * For each type parameter, in order, creates an l0_2 descriptor under newContainingDeclaration
     * with its position as index and appends it to result. It also maps the old parameter's r() to
     * a w0_2 that wraps the new descriptor's z(). A substitutor composed from originalSubstitution
     * and this map then rewrites every upper bound onto the new descriptors. It returns null as
     * soon as one bound cannot be substituted, and result stays filled in that case. wereChanged
     * may be null.
     */
    public static z0_2 substituteTypeParametersInto(List typeParameters, x0_2 originalSubstitution, w6.k newContainingDeclaration, List result, boolean[] wereChanged) {
        // These null checks pass indices 5 to 8, which pick the parameter name for the message;
        // wereChanged is not checked.
        if (typeParameters == null) {
            throwNullParameterException(5);
            throw null;
        }
        if (originalSubstitution == null) {
            throwNullParameterException(6);
            throw null;
        }
        if (newContainingDeclaration == null) {
            throwNullParameterException(7);
            throw null;
        }
        if (result == null) {
            throwNullParameterException(8);
            throw null;
        }
        HashMap substitutionMap = new HashMap();
        HashMap descriptorMap = new HashMap();
        int index = 0;
        for (r0 parameter : (List<r0>) typeParameters) {
            z6.g_2 substituted = l0_2.n0(newContainingDeclaration, parameter.C_2(), parameter.o2(), parameter.E(), parameter.d_5(), index, m0_2.a_5, parameter.i1());
            substitutionMap.put(parameter.r(), new w0_2(substituted.z()));
            descriptorMap.put(parameter, substituted);
            result.add(substituted);
            index++;
        }
        // The map must hold every new parameter before the substitutor is built, which is why
        // bounds are handled in a second pass.
        z0_2 substitutor = z0_2.f(originalSubstitution, new s0_2(substitutionMap, false));
        for (r0 parameter : (List<r0>) typeParameters) {
            l0_2 descriptor = (l0_2) descriptorMap.get(parameter);
            for (c0_2 upperBound : parameter.getUpperBounds()) {
                c0_2 substitutedBound = substitutor.k(upperBound, e1_2.IN_VARIANCE);
                if (substitutedBound == null) {
                    return null;
                }
                // This is an identity comparison, so a bound that is equal but a distinct object
                // still sets wereChanged[0].
                if (!(substitutedBound == upperBound || wereChanged == null)) {
                    wereChanged[0] = true;
                }
                descriptor.Z(substitutedBound);
            }
            // c0() and setting r come only after all bounds of that descriptor are added. When a
            // bound fails, the early return skips this step for the current parameter and for
            // every later one.
            descriptor.c0();
            descriptor.r = true;
        }
        return substitutor;
    }
    /**
     * Builds the half-open range from to to - 1, so (2, 5) gives bounds 2 and 4. When to is
     * Integer.MIN_VALUE, to - 1 would wrap to Integer.MAX_VALUE, so the shared n6.c_2.i value is
     * returned instead.
     */
    public static final n6.c_2 createIntRange(int from, int to) {
        return to <= Integer.MIN_VALUE ? n6.c_2.i : new n6.c_2(from, to - 1);
    }
    /**
     * Adds context to the continuation's context and runs ensureActive before block starts. If the
     * merge returned the same object, block runs in a y8.m_2. If the element under a6.e.a_2.a is
     * equal in both contexts, block runs in an r1, with o_2.b applied to the new context.
     * Otherwise a w8.i0_2 is started with M(), block is launched through t6.f_2.H0, and the result
     * comes from O().
     */
    public static final Object withCoroutineContext(a6.f_2 context, p_2 block, a6.d_2 continuation) {
        a6.f_2 oldContext = continuation.c();
        a6.f_2 newContext = oldContext.plus(context);
        ensureActive(newContext);
        Object result;
        if (newContext == oldContext) {
            y8.m_2 coroutine = new y8.m_2<>(newContext, continuation);
            result = b7.b_2.K0(coroutine, coroutine, block);
        } else {
            a6.e.a_2 interceptorKey = a6.e.a_2.a;
            if (Intrinsics.a((a6.e) newContext.get(interceptorKey), (a6.e) oldContext.get(interceptorKey))) {
                r1 coroutine = new r1<>(newContext, continuation);
                Object oldState = o_2.b(newContext, null);
                try {
                    result = b7.b_2.K0(coroutine, coroutine, block);
                } finally {
                    o_2.a(newContext, oldState);
                }
            } else {
                w8.i0_2 coroutine = new w8.i0_2<>(newContext, continuation);
                coroutine.M();
                t6.f_2.H0(block, coroutine, coroutine, null, 4);
                result = coroutine.O();
            }
        }
        b6.a_2 suspended = b6.a_2.COROUTINE_SUSPENDED;
        return result;
    }
    /**
     * Sizes the array from File.length and then adjusts it to what the stream actually delivers.
     * An early end of stream trims the array to the bytes read. Extra bytes are read in 8192-byte
     * chunks into a g6.a_2 and appended. A length above Integer.MAX_VALUE fails with
     * OutOfMemoryError before any allocation. Every throwable, IOException included, leaves
     * through rethrowUnchecked unwrapped.
     */
    public static final byte[] readFileBytes(File file) {
        try {
            FileInputStream stream = new FileInputStream(file);
            byte[] bytes;
            try {
                long length = file.length();
                if (length > Integer.MAX_VALUE) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                }
                int i = 0;
                bytes = new byte[(int) length];
                while (true) {
                    // read may return fewer bytes than asked for, so the offset i advances by each
                    // count until the array is full or read returns -1. Example: length 10 read as
                    // 6 and then 4 ends with i = 10.
                    if (i >= ((int) length)) {
                        break;
                    }
                    int read = stream.read(bytes, i, ((int) length) - i);
                    if (read < 0) {
                        break;
                    }
                    i += read;
                }
                if (i < ((int) length)) {
                    byte[] copyOf = Arrays.copyOf(bytes, i);
                    Intrinsics.d(copyOf, "java.util.Arrays.copyOf(this, newSize)");
                    bytes = copyOf;
                } else {
                    // A full array does not prove the end of the file, because the file can grow
                    // after length was taken, so one more byte is probed.
                    int next = stream.read();
                    if (next != -1) {
                        g6.a_2 extra = new g6.a_2(8193);
                        extra.write(next);
                        byte[] chunk = new byte[8192];
                        while (true) {
                            int chunkRead = stream.read(chunk);
                            if (chunkRead < 0) {
                                break;
                            }
                            extra.write(chunk, 0, chunkRead);
                        }
                        // A total past Integer.MAX_VALUE wraps to a negative int, which is what
                        // this check catches.
                        int size = extra.size() + ((int) length);
                        if (size < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] extraBytes = extra.a();
                        byte[] copyOf2 = Arrays.copyOf(bytes, size);
                        Intrinsics.d(copyOf2, "java.util.Arrays.copyOf(this, newSize)");
                        // The extra bytes go directly after the first length bytes.
                        System.arraycopy(extraBytes, 0, copyOf2, (int) length, extra.size() - 0);
                        bytes = copyOf2;
                    }
                }
            } catch (Throwable error) {
                // Throwing again inside try hands the failure to v.j_2.f together with the stream
                // in the finally; the success path below passes null.
                try {
                    throw error;
                } finally {
                    v.j_2.f(stream, error);
                }
            }
            v.j_2.f(stream, null);
            return bytes;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Bit 1 of mask (value 2) replaces charset with v8.a_2.a before the Intrinsics.e check. All of
     * text is encoded before the file is opened, so an encoding failure leaves the file as it was.
     * Opening a FileOutputStream truncates existing content. Failures close the stream through
     * v.j_2.f, as in readFileBytes, and are rethrown unwrapped.
     */
    public static void writeFileText(File file, String text, Charset charset, int mask) {
        try {
            Charset encoding;
            if ((mask & 2) != 0) {
                encoding = v8.a_2.a;
            } else {
                encoding = charset;
            }
            Intrinsics.e(encoding, "charset");
            byte[] bytes = text.getBytes(encoding);
            Intrinsics.d(bytes, "(this as java.lang.String).getBytes(charset)");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    v.j_2.f(fileOutputStream, error);
                }
            }
            v.j_2.f(fileOutputStream, null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Always returns a new d1_2 built with null; parent, mask and the last argument are ignored.
     */
    public static s_2 createNoOpHandle$default(a1_2 parent, int mask, Object unused) {
        return new d1_2(null);
    }
    /**
     * Values 1 to 5 of source.f pass through unchanged, 10001 becomes 6 and anything else becomes
     * 0; the code is paired with source in a t.s_2. Example: 10001 gives (6, source) and 7 gives
     * (0, source).
     */
    public static t.s_2 mapFlagToCode(o.e source) {
        int i;
        int i2 = source.f;
        if (i2 == 1) {
            i = 1;
        } else if (i2 == 2) {
            i = 2;
        } else if (i2 == 3) {
            i = 3;
        } else if (i2 == 4) {
            i = 4;
        } else if (i2 != 5) {
            i = i2 != 10001 ? 0 : 6;
        } else {
            i = 5;
        }
        return new t.s_2(i, source);
    }
    /**
     * Copies the bytes behind the resource's ByteBuffer into a new d3.b_2 resource; options are
     * not read.
     */
    @Override
    public t_2 n2(t_2 resource, s2.g_2 options) {
        byte[] bArr;
        ByteBuffer buffer = ((g3.c_2) resource.get()).f.a.a.g().asReadOnlyBuffer();
        AtomicReference bufferRef = p3.a_2.a;
        p3.a_2.b_2 backing;
        if (buffer.isReadOnly() || !buffer.hasArray()) {
            backing = null;
        } else {
            backing = new p3.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit());
        }
        if (backing != null && backing.a == 0 && backing.b == backing.c.length) {
            bArr = buffer.array();
        } else {
            // The copy covers positions 0 up to limit, whatever the current position is. It works
            // on a separate view, so the original buffer's position stays unchanged.
            ByteBuffer readOnlyCopy = buffer.asReadOnlyBuffer();
            byte[] bArr2 = new byte[readOnlyCopy.limit()];
            ((Buffer) readOnlyCopy).position(0);
            readOnlyCopy.get(bArr2);
            bArr = bArr2;
        }
        return new d3.b_2(bArr);
    }
    /**
     * Searches the first size entries, which must be sorted ascending. It returns the index of a
     * match, or ~insertionPoint (always negative) when the key is absent; with duplicates, any
     * matching index may be returned. The unsigned shift keeps the midpoint right even if lo + hi
     * overflows. Example: {1, 3, 5} with key 4 ends with lo 2 and returns -3.
     */
    public static int binarySearchLong(long[] values, int size, long key) {
        int i = size - 1;
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) >>> 1;
            long j = values[i3];
            if (j < key) {
                i2 = i3 + 1;
            } else if (j <= key) {
                return i3;
            } else {
                i = i3 - 1;
            }
        }
        return ~i2;
    }
    /**
     * Returns the smallest 2^i - 12, for i from 4 to 31, that is at least size. Example: sizes up
     * to 4 give 4, 5 gives 20 and 100 gives 116. A size above 2^31 - 12 comes back unchanged.
     */
    public static int roundUpAllocationSize(int size) {
        for (int i = 4; i < 32; i++) {
            int i2 = (1 << i) - 12;
            if (size <= i2) {
                return i2;
            }
        }
        return size;
    }
    /**
     * Uses i8.d_2.B0 with this message when the caller is not on the thread of the main Looper.
     */
    public static void checkMainThread() {
        i8.d_2.B0(isMainThread(), "Not in application's main thread");
    }
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    /**
     * Treats bytes as a count of 4-byte items, rounds the byte total and converts it back,
     * truncating. Example: 6 gives 24 bytes, which rounds to 52, so the result is 13.
     */
    public static int alignToFourBytes(int bytes) {
        return roundUpAllocationSize(bytes * 4) / 4;
    }
    /**
     * Two nulls are equal; a null first argument against a non-null second is unequal without
     * calling equals.
     */
    public static boolean equalsNullable(Object obj1, Object obj2) {
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }
    /**
     * TextUtils.isEmpty covers both null and "", so both are rejected; a string of spaces passes.
     */
    public static String requireNonEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }
    /**
     * The message is String.valueOf(obj2), so a null obj2 gives the text "null".
     */
    public static Object requireNonNullWithMessage(Object obj, Object obj2) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(String.valueOf(obj2));
    }
    public static void checkState(boolean condition, Object messageOnFailure) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(messageOnFailure));
        }
    }
    /**
     * Walks up the superclass chain of th's class and compares each canonical name with the fixed
     * name, so subclasses match too without loading that class. Interfaces are not examined, and
     * the walk ends with false after Object.
     */
    public static final boolean isProcessCanceled(Throwable th) {
        Class<?> cls = th.getClass();
        while (true) {
            if (Intrinsics.a(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            cls = cls.getSuperclass();
            if (cls == null) {
                return false;
            }
        }
    }
    public static final Object getExtensionOrNull(v7.h_2.d_2 message, v7.h_2.f_2 extension) {
        Intrinsics.e(message, "<this>");
        Intrinsics.e(extension, "extension");
        if (message.Z(extension)) {
            return message.I(extension);
        }
        return null;
    }
    /**
     * Collections.singleton returns an immutable set.
     */
    public static final <T> Set<T> singletonSet(T t) {
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.d(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
    /**
     * Same rounding as alignToFourBytes in 8-byte items. Example: 3 gives 24 bytes, which rounds
     * to 52, and 52 / 8 truncates to 6.
     */
    public static int roundUpToEightBytes(int bytes) {
        return roundUpAllocationSize(bytes * 8) / 8;
    }
    /**
     * With no arguments it returns the shared q_2.f value instead of building a set through
     * y5.g_2.W5.
     */
    public static final Set setOf(Object... elements) {
        return elements.length > 0 ? y5.g_2.W5(elements) : q_2.f;
    }
    public static final boolean isMissingValue(f0 descriptor) {
        Intrinsics.e(descriptor, "<this>");
        return descriptor.A() == null;
    }
    /**
     * Calls substituteTypeParametersInto without change tracking and turns a null result into
     * AssertionError. Null arguments report indices 1 to 3, and the delegate checks typeParameters
     * with index 5.
     */
    public static z0_2 substituteTypeParameters(List typeParameters, x0_2 originalSubstitution, w6.k newContainingDeclaration, List result) {
        if (originalSubstitution == null) {
            throwNullParameterException(1);
            throw null;
        } else if (newContainingDeclaration == null) {
            throwNullParameterException(2);
            throw null;
        } else if (result != null) {
            z0_2 substitutor = substituteTypeParametersInto(typeParameters, originalSubstitution, newContainingDeclaration, result, null);
            if (substitutor != null) {
                return substitutor;
            }
            throw new AssertionError("Substitution failed");
        } else {
            throwNullParameterException(3);
            throw null;
        }
    }
    /**
     * Unlike coerceInRange, this does not check that minVal <= maxVal. With min 10 and max 5, x 7
     * gives 10 and x 12 gives 5.
     */
    public static int clampInt(int x, int minVal, int maxVal) {
        return x < minVal ? minVal : x > maxVal ? maxVal : x;
    }
    /**
     * Throws the throwable stored in an x5.i_2.a_2 unwrapped, even a checked one; any other value
     * returns normally.
     */
    public static final void throwIfFailed(Object result) {
        try {
            if (result instanceof x5.i_2.a_2) {
                throw ((x5.i_2.a_2) result).f;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Compares str with each CallResult's name string, loaded through the application Context in
     * declaration order. The first match wins and null means no match. The strings are reloaded on
     * every call and follow the current configuration.
     */
    public static final CallResult findEnumByLabel(String str) {
        for (CallResult result : CallResult.values()) {
            if (Intrinsics.a(ApplicationBase.getAppContext().getString(result.getNameResId()), str)) {
                return result;
            }
        }
        return null;
    }
    /**
     * Index 4 builds the two-field return-value message and throws IllegalStateException. Any
     * other index names a parameter and throws IllegalArgumentException. Indices 1 and 6, 2 and 7,
     * and 3 and 8 share names. Indices 0 and 5, and any other unlisted index, fall to
     * typeParameters.
     */
    public static void throwNullParameterException(int index) {
        String str;
        String str2 = index != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[index != 4 ? 3 : 2];
        switch (index) {
            case 1:
            case 6:
                str = "originalSubstitution";
                break;
            case 2:
            case 7:
                str = "newContainingDeclaration";
                break;
            case 3:
            case 8:
                str = "result";
                break;
            case 4:
                str = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
            default:
                str = "typeParameters";
                break;
        }
        objArr[0] = str;
        if (index != 4) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
        } else {
            objArr[1] = "substituteTypeParameters";
        }
        if (index != 4) {
            objArr[2] = "substituteTypeParameters";
        }
        String format = String.format(str2, objArr);
        throw index != 4 ? new IllegalArgumentException(format) : new IllegalStateException(format);
    }
    public static final String toDebugString(a6.d_2 continuation) {
        Object description;
        if (continuation instanceof y8.e) {
            return continuation.toString();
        }
        try {
            description = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable th) {
            description = createFailure(th);
        }
        if (x5.i_2.a(description) != null) {
            description = continuation.getClass().getName() + "@" + identityHashHex(continuation);
        }
        return (String) description;
    }
    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
    public static void checkArgumentWithMessage(boolean b, Object obj) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }
    /**
     * Throws the exception supplied by Q3 when the element under a1_2.d exists and its x() is
     * false; a context without that element passes.
     */
    public static final void ensureActive(a6.f_2 context) {
        a1_2 job = context.get(a1_2.d);
        if (job != null && !job.x()) {
            throw job.Q3();
        }
    }
    /**
     * Example: (15, 0, 10) gives 10, equal bounds return that bound, and (5, 10, 0) throws because
     * the range is empty.
     */
    public static final int coerceInRange(int value, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            if (value < minimumValue) {
                return minimumValue;
            }
            return value > maximumValue ? maximumValue : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
    }
    /**
     * Produces the x5.i_2.a_2 wrapper that throwIfFailed unwraps and throws.
     */
    public static final Object createFailure(Throwable th) {
        Intrinsics.e(th, "exception");
        return new x5.i_2.a_2(th);
    }
    /**
     * Same search as binarySearchLong, over ints. Example: {2, 4} with key 1 returns ~0 = -1, and
     * size 0 returns -1 without reading the array.
     */
    public static int binarySearchInt(int[] values, int size, int key) {
        int i = size - 1;
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) >>> 1;
            int i4 = values[i3];
            if (i4 < key) {
                i2 = i3 + 1;
            } else if (i4 <= key) {
                return i3;
            } else {
                i = i3 - 1;
            }
        }
        return ~i2;
    }
    /**
     * Class.getSimpleName returns an empty string for anonymous classes.
     */
    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }
    /**
     * When i5.b_2.a cannot resolve attr it returns null and defaultColor is used; otherwise the
     * raw data field is returned.
     */
    public static int resolveColorOrDefault(Context context, int attr, int defaultColor) {
        TypedValue value = i5.b_2.a(context, attr);
        return value == null ? defaultColor : value.data;
    }
    /**
     * Only length is used, passed to path.d with 0; center and fraction are ignored.
     */
    public void applyEdgeOffset(float length, float center, float fraction, k path) {
        path.d(length, 0.0f);
    }
    /**
     * The cast to T is erased at runtime, so any throwable, including a checked one, is thrown as
     * is. The RuntimeException return type only lets callers write throw rethrowUnchecked(...) so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
