package app.fragments;

import android.content.Intent;

/**
 * A fragment that receives activity results.
 */
public interface HostedFragment {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
