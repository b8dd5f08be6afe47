/*
 * Immutable ID3 chapter frame with id CHAP. It holds a chapter id, int and long start and end
 * values, and nested ID3 frames, and it can travel through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, with the sub-frame count
 * written before the frames so the reader can size its array. equals compares every field
 * including the sub-frames, while hashCode uses only the scalar fields and the id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ChapterFrame extends Id3Frame {
   public static final Parcelable.Creator<ChapterFrame> CREATOR = new Parcelable.Creator<ChapterFrame>() {
      public ChapterFrame createFromParcel(Parcel in) {
         return new ChapterFrame(in);
      }

      public ChapterFrame[] newArray(int size) {
         return new ChapterFrame[size];
      }
   };
   public final String chapterId;
   public final int startFrame;
   public final int endFrame;
   public final long startTime;
   public final long endTime;
   public final Id3Frame[] subFrames;

   public ChapterFrame(String chapterId, int startFrame, int endFrame, long startTime, long endTime, Id3Frame[] subFrames) {
      super("CHAP");
      this.chapterId = chapterId;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
      this.startTime = startTime;
      this.endTime = endTime;
      this.subFrames = subFrames;
   }

   public boolean equals(@Nullable Object obj) {
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         ChapterFrame other = (ChapterFrame)obj;
         return this.startFrame == other.startFrame && this.endFrame == other.endFrame && this.startTime == other.startTime && this.endTime == other.endTime && Util.areEqual(this.chapterId, other.chapterId) && Arrays.equals(this.subFrames, other.subFrames);
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = 17;
      result = 31 * result + this.startFrame;
      result = 31 * result + this.endFrame;
      // The long times are truncated to their low 32 bits; for example, a startTime of 4294967301
      // (2^32 + 5) contributes 5. subFrames are left out, which stays consistent with equals
      // because equal frames share every hashed field.
      result = 31 * result + (int)this.startTime;
      result = 31 * result + (int)this.endTime;
      int scaled = result * 31;
      String id = this.chapterId;
      return scaled + (id != null?id.hashCode():0);
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.chapterId);
      dest.writeInt(this.startFrame);
      dest.writeInt(this.endFrame);
      dest.writeLong(this.startTime);
      dest.writeLong(this.endTime);
      // The count goes first because the Parcel constructor reads it to allocate the subFrames
      // array before reading each frame.
      dest.writeInt(this.subFrames.length);
      Id3Frame[] frames = this.subFrames;
      int count = frames.length;

      for(int index = 0; index < count; ++index) {
         Id3Frame frame = frames[index];
         dest.writeParcelable(frame, 0);
      }

   }

   public int describeContents() {
      return 0;
   }

   public ChapterFrame(Parcel in) {
      super("CHAP");
      String id = in.readString();
      int sdkInt = Util.SDK_INT;
      this.chapterId = id;
      this.startFrame = in.readInt();
      this.endFrame = in.readInt();
      this.startTime = in.readLong();
      this.endTime = in.readLong();
      int subFramesLength = in.readInt();
      this.subFrames = new Id3Frame[subFramesLength];
      int i = 0;

      for(int end = subFramesLength; i < end; ++i) {
         // Each sub-frame is read with Id3Frame's class loader, matching the writeParcelable calls
         // in writeToParcel's loop.
         this.subFrames[i] = (Id3Frame)in.readParcelable(Id3Frame.class.getClassLoader());
      }

   }
}
