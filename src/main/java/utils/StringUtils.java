/*
 * Static helpers for styled text cells, preferences, display strings, decimal formatting and
 * decryption. applyTextStyleSpec is the main path: it splits the text, background and border specs
 * on '+', passes the parts to createStyledText, applyTextColor, createSegmentDrawable and
 * parseBorderSides, and sets the results on the TextView. The preference helpers all use the
 * default SharedPreferences of the app context and write with apply. logoutAndRestart combines
 * clearSessionPreferences and removePreference before restarting the start activity.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import app.ui.BorderWidths;
import base.AppContextHolder;
import errors.MessageException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ErrorMessages;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lt.evtaro.dagosmanager.R;

/**
 * The app's own text, styling and preference helpers, moved here from app/util2/StringUtils.java
 * (whose rest is library internals and stays out of the build).
 */
public class StringUtils {
    // Format specs are '+'-separated codes for text style, background and borders.
    public static final void applyTextStyleSpec(TextView textView, String text, String activeText, String textFormat, String backgroundFormat, String borderFormat, String textPosition, boolean active) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Null specs become empty strings. Splitting an empty string gives one empty entry, which
        // matches no code, so the default styles apply.
        String textSpec = textFormat != null ? textFormat : "";
        String backgroundSpec = backgroundFormat != null ? backgroundFormat : "";
        String borderSpec = borderFormat != null ? borderFormat : "";
        List textStyles = StringsKt.split(textSpec, new String[]{"+"}, false, 0);
        List backgroundStyles = StringsKt.split(backgroundSpec, new String[]{"+"}, false, 0);
        List borderStyles = StringsKt.split(borderSpec, new String[]{"+"}, false, 0);
        // When active, activeText replaces text even if it is null or empty.
        if (active) {
            text = activeText;
        }
        textView.setText(createStyledText(text, textStyles));
        applyTextColor(textView, textStyles, active);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "textView.context");
        LayerDrawable segmentDrawable = createSegmentDrawable(context, backgroundStyles);
        BorderWidths borders = parseBorderSides(borderStyles);
        String position = textPosition;
        // Only null defaults to txt-right; the visibility check at the end reads the raw
        // textPosition instead.
        if (textPosition == null) {
            position = "txt-right";
        }
        // A position other than txt-right or txt-top sets no insets, so layer 1 covers layer 0
        // completely.
        if (!Intrinsics.areEqual(position, "txt-right")) {
            if (Intrinsics.areEqual(position, "txt-top")) {
                // txt-top: the bottom border is dropped while active, and the top border is kept
                // when active or when activeText is null or empty.
                segmentDrawable.setLayerInset(1, borders.left, (active || activeText == null || activeText.length() == 0) ? borders.top : 0, borders.right, active ? 0 : borders.bottom);
            }
        } else {
            // txt-right: the left border shows only when active and the right only when inactive.
            // Example: BL+BR while inactive gives insets 0, 0, 4, 0.
            segmentDrawable.setLayerInset(1, active ? borders.left : 0, borders.top, active ? 0 : borders.right, borders.bottom);
        }
        textView.setBackground(segmentDrawable);
        // GONE only for an inactive cell whose textPosition is exactly "txt-top" (case-sensitive)
        // and whose activeText is null or empty.
        textView.setVisibility((active || !StringsKt.equals(textPosition, "txt-top", false) || (activeText != null && activeText.length() != 0)) ? View.VISIBLE : View.GONE);
    }
    public static final CharSequence joinNonEmpty(CharSequence... values) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence value : values) {
            // Each non-empty value is followed by ", ", and the last separator is cut off.
            // Example: ("a", null, "b") builds "a, b, " and returns "a, b".
            if (!(value == null || value.length() == 0)) {
                sb.append(value);
                sb.append(", ");
            }
        }
        // With no non-empty values the builder is empty, so the region start is -2, nothing
        // matches, and an empty sequence is returned.
        if (((Object) sb instanceof String)
                ? StringsKt.endsWith((String) (Object) sb, ", ", false)
                : StringsKt.regionMatchesImpl(sb, sb.length() - ", ".length(), ", ", 0, ", ".length(), false)) {
            return sb.subSequence(0, sb.length() - ", ".length());
        }
        return sb.subSequence(0, sb.length());
    }
    public static final void applyTextColor(TextView textView, List<String> list, boolean z) {
        String str;
        Object colorCode;
        // The first style code starting with C wins; the text after that prefix must be a color
        // Color.parseColor accepts.
        Iterator<String> it = list.iterator();
        while (true) {
            str = null;
            if (!it.hasNext()) {
                colorCode = null;
                break;
            }
            String next = it.next();
            if (StringsKt.startsWith(next, "C", false)) {
                colorCode = next;
                break;
            }
        }
        String str2 = (String) colorCode;
        if (str2 != null) {
            str = StringsKt.removePrefix(str2, "C");
        }
        if (str != null) {
            // A color that fails to parse leaves the view's current text color unchanged.
            try {
                textView.setTextColor(Color.parseColor(str));
            } catch (Exception e) {
            }
        } else {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "textView.context");
            // Without a C code, the theme's primary text color is used when active and the
            // secondary one otherwise.
            int i = z ? android.R.attr.textColorPrimary : android.R.attr.textColorSecondary;
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(i, typedValue, true);
            // A non-zero resourceId means the attribute points to a color resource, resolved
            // through ContextCompat; otherwise data holds the color itself.
            textView.setTextColor(typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data);
        }
    }
    public static final LayerDrawable createSegmentDrawable(Context context, List<String> list) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        TypedValue typedValue = new TypedValue();
        // The theme's colorSurface is the fill unless the background spec carries a C code.
        context.getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
        int i = typedValue.data;
        String str = null;
        Iterator<String> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            if (StringsKt.startsWith(next, "C", false)) {
                str = next;
                break;
            }
        }
        String str2 = str;
        if (str2 != null) {
            // Unlike applyTextColor, a bad color here is not caught, so the
            // IllegalArgumentException from Color.parseColor reaches the caller.
            i = Color.parseColor(StringsKt.removePrefix(str2, "C"));
        }
        Paint paint = shapeDrawable.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        paint.setColor(i);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        Paint paint2 = shapeDrawable2.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint2, "paint");
        paint2.setColor(-7829368);
        // Layer 1, the fill, is drawn over layer 0; applyTextStyleSpec insets layer 1 so that
        // layer 0 shows at the edges as borders.
        Drawable[] drawableArr = new Drawable[2];
        drawableArr[0] = shapeDrawable2;
        drawableArr[1] = shapeDrawable;
        return new LayerDrawable(drawableArr);
    }
    public static final void logoutAndRestart(Activity activity) {
        // Session keys are removed first, then the license keys; with a null activity, only the
        // preferences are cleared.
        clearSessionPreferences();
        Iterator it = CollectionsKt.listOf(new String[]{"key_license_name", "key_license_username", "key_license_issued_to", "key_license_is_demo", "key_license_api_url", "key_license_mvs_api_url", "key_license_modules", "key_license_admin_info"}).iterator();
        while (it.hasNext()) {
            removePreference((String) it.next());
        }
        if (activity != null) {
            // The target class comes from AppContextHolder; the current activity is finished after
            // the new one is started.
            activity.startActivity(new Intent(activity, AppContextHolder.Companion.getStartActivityClass()));
        }
        if (activity != null) {
            activity.finish();
        }
    }
    // Border codes: BT top, BB bottom, BL left, BR right; each listed side gets width 4.
    public static final BorderWidths parseBorderSides(List<String> list) {
        BorderWidths borders = new BorderWidths(0, 0, 0, 0);
        for (String str : list) {
            // The case labels are String hash codes, and each equals check confirms the exact
            // code; unknown codes are skipped. Example: BT+BL gives top 4 and left 4.
            switch (str.hashCode()) {
                case 2112:
                    if (str.equals("BB")) {
                        borders.bottom = 4;
                        break;
                    } else {
                        break;
                    }
                case 2122:
                    if (str.equals("BL")) {
                        borders.left = 4;
                        break;
                    } else {
                        break;
                    }
                case 2128:
                    if (str.equals("BR")) {
                        borders.right = 4;
                        break;
                    } else {
                        break;
                    }
                case 2130:
                    if (str.equals("BT")) {
                        borders.top = 4;
                        break;
                    } else {
                        break;
                    }
            }
        }
        return borders;
    }
    public static final void saveToPreferences(String str, Object obj) {
        // A null value does nothing and does not remove the key. Types other than Boolean and
        // String change nothing, though the editor is still applied.
        if (obj != null) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext()).edit();
            if (obj instanceof Boolean) {
                edit.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof String) {
                edit.putString(str, (String) obj);
            }
            edit.apply();
        }
    }
    public static final void clearSessionPreferences() {
        Iterator it = CollectionsKt.listOf(new String[]{"key_auth_session_token", "key_user_name", "key_user_surname", "key_user_avatar_path"}).iterator();
        while (it.hasNext()) {
            removePreference((String) it.next());
        }
    }
    public static final String toDisplayString(Object obj) {
        // Order matters: an Integer is read as a string resource id, and MessageException is
        // checked before other exceptions, with a null message shown as "null". Null and any other
        // type give "Unknown".
        return obj instanceof String ? (String) obj : obj instanceof Integer ? AppContextHolder.getAppContext().getString(((Number) obj).intValue()) : obj instanceof Character ? obj.toString() : obj instanceof MessageException ? String.valueOf(((MessageException) obj).getMessage()) : obj instanceof Exception ? ErrorMessages.INSTANCE.get((Exception) obj) : "Unknown";
    }
    // Style codes: B bold, I italic, S strikethrough, U underline; each applies to the whole text.
    public static final CharSequence createStyledText(String str, List<String> list) {
        SpannableString spannableString = new SpannableString(str);
        // Each code adds a span over the whole text, so a repeated code adds another span; unknown
        // codes reach a continue and add nothing.
        for (String str2 : list) {
            CharacterStyle style;
            switch (str2.hashCode()) {
                case 66:
                    if (!str2.equals("B")) {
                        continue;
                    }
                    style = new StyleSpan(1);
                    break;
                case 73:
                    if (!str2.equals("I")) {
                        continue;
                    }
                    style = new StyleSpan(2);
                    break;
                case 83:
                    if (!str2.equals("S")) {
                        continue;
                    }
                    style = new StrikethroughSpan();
                    break;
                case 85:
                    if (!str2.equals("U")) {
                        continue;
                    }
                    style = new UnderlineSpan();
                    break;
                default:
                    continue;
            }
            spannableString.setSpan(style, 0, spannableString.length(), 0);
        }
        return spannableString;
    }
    public static final void removePreference(String str) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext()).edit().remove(str).apply();
    }
    public static final String formatDecimal(double value, int i) {
        String str;
        String expression;
        // Zero, including -0.0, is handled separately and always gives "0", whatever the scale.
        if (value == 0.0d) {
            str = BigDecimal.ZERO.toPlainString();
            expression = "BigDecimal.ZERO.toPlainString()";
        } else {
            // Rounding mode 4 is HALF_UP. Example: 2.345 with i = 2 gives 2.35, and 100.0 becomes
            // 100.00, is stripped to 1E+2 and prints plainly as "100". NaN or infinity makes
            // BigDecimal.valueOf throw NumberFormatException.
            str = BigDecimal.valueOf(value).setScale(i, 4).stripTrailingZeros().toPlainString();
            expression = "bd.stripTrailingZeros().toPlainString()";
        }
        // The expression string only labels the null-check message.
        Intrinsics.checkNotNullExpressionValue(str, expression);
        return str;
    }
    // The same 16-byte value serves as AES key and IV.
    public static final String decrypt(String str) {
        try {
            Charset charset = kotlin.text.Charsets.UTF_8;
            String key = "REPLACE_WITH_KEY";
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            byte[] bytes2 = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "(this as java.lang.String).getBytes(charset)");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes2);
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. The input is decoded as Base64 with default flags,
            // and the resulting plaintext bytes are read as UTF-8.
            instance.init(2, secretKeySpec, ivParameterSpec);
            byte[] doFinal = instance.doFinal(Base64.decode(str, 0));
            Intrinsics.checkNotNullExpressionValue(doFinal, "decryptedValue");
            return new String(doFinal, charset);
        } catch (Exception e) {
            // Any failure, such as bad Base64, an unusable key or bad padding, is logged only when
            // it has a message, and null is returned.
            String message = e.getMessage();
            if (message != null) {
                Log.e("decryptor", message);
            }
            return null;
        }
    }
}
