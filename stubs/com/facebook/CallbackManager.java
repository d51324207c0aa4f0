/* Stand-in for the Facebook sign-in SDK: see FacebookSdk. Logins answer without an activity result. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false, where the SDK's manager passes login results on to registered
                    // callbacks.
                    return false;
                }
            };
        }
    }
}
