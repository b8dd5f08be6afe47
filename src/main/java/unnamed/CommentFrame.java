/*
 * Represents a metadata frame with ID "COMM" holding a language, a description and a text, and
 * makes it Parcelable. The Parcel constructor reads the three strings in the order writeToParcel
 * writes them, which lets CREATOR rebuild an equal frame. Equality and hashing use all three
 * fields, and two null fields count as equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

public final class CommentFrame extends MetadataFrame {

    public static final Parcelable.Creator<CommentFrame> CREATOR = new Parcelable.Creator<CommentFrame>() {
        @Override
        public CommentFrame createFromParcel(Parcel in) {
            return new CommentFrame(in);
        }

        @Override
        public CommentFrame[] newArray(int size) {
            return new CommentFrame[size];
        }
    };

    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(Parcel in) {
        super("COMM");
        // Must stay in writeToParcel's order: language, then description, then text.
        this.language = in.readString();
        this.description = in.readString();
        this.text = in.readString();
    }

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so only another CommentFrame can be
        // equal.
        if (other == null || CommentFrame.class != other.getClass()) {
            return false;
        }
        CommentFrame otherFrame = (CommentFrame) other;
        if (Util.areEqual(this.description, otherFrame.description) && Util.areEqual(this.language, otherFrame.language) && Util.areEqual(this.text, otherFrame.text)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses a 31-based hash seeded with 527, and each null field adds 0. With all fields null
        // the result is 527 * 31 * 31 = 506447.
        int result = 527 + (language != null ? language.hashCode() : 0);
        int hash = result * 31;
        int frameHash = description != null ? description.hashCode() : 0;
        int hash2 = hash + frameHash;
        result = text != null ? text.hashCode() : 0;
        return (hash2 * 31) + result;
    }

    @Override
    public String toString() {
        String frameId = id;
        String language = this.language;
        String description = this.description;
        // The text field is left out of the string form.
        return frameId + ": language=" + language + ", description=" + description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.language);
        dest.writeString(this.description);
        dest.writeString(this.text);
    }
}
