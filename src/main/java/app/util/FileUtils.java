/*
 * Handles files in the app's cache directory and passes an APK file to the system through a view
 * intent. openApk builds a file or content URI for the file and starts the intent. saveBase64File
 * decodes text into a cache file. buildFileName composes names, and fileExistsInCache checks
 * whether a name exists in the same folder. shareDirectory returns a subfolder of the cache. Every
 * path is resolved through the application instance held by AppContextHolder.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.FileProvider;

import base.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    @SuppressLint("SetWorldReadable")
    public final void openApk(File file) {
        try {
            // The file is made readable by all apps, so a receiver given a plain file URI can open
            // it.
            file.setReadable(true, false);
            Uri filePath = Uri.fromFile(file);
            // From API 24, a file URI cannot be passed to other apps, so a FileProvider content
            // URI replaces it. The authority is the package name plus ".fileprovider" and must
            // match the provider's declared authority.
            if (Build.VERSION.SDK_INT >= 24) {
                Context applicationContext = AppContextHolder.getInstance().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "ApplicationBase.appContext.applicationContext");

                String authority = applicationContext.getPackageName() + ".fileprovider";
                filePath = FileProvider.getUriForFile(AppContextHolder.getInstance(), authority, file);
            }

            Intent install = new Intent("android.intent.action.VIEW", filePath);
            install.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
            install.setDataAndType(filePath, "application/vnd.android.package-archive");
            install.setFlags(268468224);
            // setFlags above replaced every earlier flag, so this extra bit is added with addFlags
            // to keep those flags.
            install.addFlags(1);

            AppContextHolder.getInstance().startActivity(install);
        } catch (Exception e) {
        }
    }

    public File getCacheDir2() {
        return AppContextHolder.getInstance().getCacheDir();
    }

    /** The cache folder whose files are shared through the FileProvider. */
    public final File shareDirectory() {
        // mkdirs also creates missing parent folders and does nothing if the folder already
        // exists.
        File dir = new File(this.getCacheDir2(), "share");
        dir.mkdirs();
        return dir;
    }

    /**
     * For example, id "p7", width 100, height 80, imageSize "s" and prefix ".jpg" give
     * "p7_100x80_s.jpg". The prefix goes last, and a null part prints as "null".
     */
    public final String buildFileName(String id, String imageSize, String prefix, int width, int height) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id + "_" + width + "x" + height + "_" + imageSize + prefix;
    }

    public final boolean fileExistsInCache(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        File cacheDir = this.getCacheDir2();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir()");
        // Looks only in the top cache folder, unless the name itself contains a subfolder such as
        // share.
        String path = cacheDir.getPath() + "/" + fileName;
        File file = new File(path);
        return file.exists();
    }

    public final File saveBase64File(String encodedFile, String fileName) throws IOException {
        Intrinsics.checkNotNullParameter(encodedFile, "encodedFile");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        FileOutputStream out = null;
        BufferedOutputStream bufOut = null;
        // Decoding happens before any file is opened, so malformed Base64 throws
        // IllegalArgumentException and no file is created.
        byte[] outPutBArray = Base64.decode(encodedFile, Base64.DEFAULT);
        File outputFile = new File(this.getCacheDir2(), fileName);
        try {
            // An existing file with this name is truncated and overwritten.
            out = new FileOutputStream(outputFile);
            bufOut = new BufferedOutputStream(out);
            bufOut.write(outPutBArray);
        } catch (Exception ex) {
            // A failed open or write is printed and not rethrown, and the File object is returned
            // either way.
            ex.printStackTrace();
        } finally {
            // The buffered stream goes first so its pending bytes reach the file before it is closed.
            if (bufOut != null) {
                bufOut.close();
            }
            if (out != null) {
                out.close();
            }
        }

        return outputFile;
    }

}
