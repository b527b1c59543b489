package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Holder for wrapping Intent in Parcelable for transport
 */
public final class IntentHolder extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<IntentHolder> CREATOR = new IntentCreator();
    
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    /**
     * Gets the wrapped intent
     */
    public Intent getIntent() {
        return this.intent;
    }

    /**
     * Gets the message ID from the intent
     */
    public String getMessageId() {
        String messageId = this.intent.getStringExtra("google.message_id");
        if (messageId == null) {
            messageId = this.intent.getStringExtra("message_id");
        }
        return messageId;
    }

    /**
     * Gets the product ID from the intent
     */
    public final Integer getProductId() {
        if (this.intent.hasExtra("google.product_id")) {
            return this.intent.getIntExtra("google.product_id", 0);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int size = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
        ParcelWriter.finishObjectHeader(out, size);
    }
}
