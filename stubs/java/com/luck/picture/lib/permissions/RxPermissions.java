// Stand-in for PictureSelector's RxPermissions: asks the Activity for runtime permissions and emits whether all were granted.
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** For each upstream item, asks for the permissions and emits true only when all are granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).flatMap(item -> request(permissions));
    }

    private Observable<Boolean> request(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With no permissions at all this emits true here, while RxPermissions throws
        // IllegalArgumentException when ensure or request gets no permission.
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.ask(missing.toArray(new String[0]));
    }

    /** A fragment without a view that receives the permission results. */
    public static class RequestFragment extends Fragment {
        private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
        private int lastCode;

        Observable<Boolean> ask(String[] permissions) {
            lastCode = (lastCode + 1) & 0xff;
            AsyncSubject<Boolean> result = AsyncSubject.create();
            pending.put(lastCode, result);
            requestPermissions(permissions, lastCode);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            AsyncSubject<Boolean> result = pending.remove(requestCode);
            if (result == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int grant : grantResults) {
                all &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(all);
            result.onComplete();
        }
    }
}
