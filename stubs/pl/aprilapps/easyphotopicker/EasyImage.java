// Stand-in for the EasyImage library: opens the device's gallery for one image and hands the
// picked image, copied to a file, to a callback.
package pl.aprilapps.easyphotopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    private static final int REQUEST_CODE = 7458;

    public interface Callback {
        void onImagePicked(File imageFile);
    }

    /** Whether storage may be read. */
    public static boolean hasStoragePermission(Context context) {
        return context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the gallery when an app can take the request; returns whether it did. */
    public static boolean openGallery(Activity activity, int type) {
        // The type argument is ignored in this stub, whereas EasyImage hands it back to the
        // callback with the picked image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
        return true;
    }

    /** Takes the gallery's result; every other result is left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callback callback) {
        // A cancel or a failed copy reaches no callback in this stub, unlike EasyImage, whose
        // callback also has methods for cancels and errors.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            File file = File.createTempFile("picked", ".jpg", activity.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
            callback.onImagePicked(file);
        } catch (IOException e) {
        }
    }
}
