// Stand-in for the EasyImage library: picks a gallery image and copies it to a cache file.
package pl.aprilapps.easyphotopicker;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import java.io.*;

public class c_2 {
    private static final int REQ = 7458;

    public interface Callback { void onImagePicked(File imageFile); }

    public static boolean a(Context c) {
        // checkSelfPermission needs API 23; minSdk is 21
        return c.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == 0;
    }

    public static boolean a(Activity a, int type) {
        Intent i = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (i.resolveActivity(a.getPackageManager()) == null) return false;
        a.startActivityForResult(i, REQ);
        return true;
    }

    public static void a(int req, int res, Intent data, Activity a, Callback cb) {
        Uri u = data == null ? null : data.getData();
        if (req != REQ || res != Activity.RESULT_OK || u == null) return;
        try (InputStream in = a.getContentResolver().openInputStream(u)) {
            if (in == null) return;
            File f = File.createTempFile("img", ".jpg", a.getCacheDir());
            try (OutputStream out = new FileOutputStream(f)) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            }
            cb.onImagePicked(f);
        } catch (IOException e) {
        }
    }
}
