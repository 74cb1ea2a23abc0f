package app.contracts;

import android.content.Intent;

import app.activity.ActivityContext;

import java.io.Serializable;

/**
 * An activity result contract: the intent that starts the activity for an input, and the output
 * read from its result.
 */
public interface IntentContract {
    Intent createIntent(ActivityContext context, Serializable input);

    Object parseResult(Serializable input, int resultCode, Intent intent);
}
