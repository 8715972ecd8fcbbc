/*
 * Holds the metadata of one download task and serves it through the DownloadTask accessors. The
 * full constructor copies each of its 22 arguments into the same-named field. The shorter one
 * delegates to it with taskId 0, progress 0 and a null checksum and expiresAt, and can blank data,
 * description and version through defaultsMask. packageName, title, sourceId, totalBytes, data and
 * several others are final, while taskId, state, progress, etag, authInfo and position can be
 * reassigned.
 */
package app.coroutine;

public final class DownloadTaskInfo implements DownloadTask {
   public final int version;
   /**
    * extraBytes, payloadBytes and flags are set by neither constructor, so they start as null,
    * null and 0.
    */
   public byte[] extraBytes;
   /**
    * Always null when built through the short constructor, and getExpiresAt hands back the boxed
    * Long as is, so callers must check for null before unboxing.
    */
   public Long expiresAt;
   public int state;
   public int retryCount;
   public final String mimeType;
   public final String packageName;
   public final String title;
   public long updatedAtMillis;
   public final String sourceId;
   public AuthInfo authInfo;
   public String etag;
   public final byte[] data;
   public byte[] payloadBytes;
   public int width;
   public int height;
   public int flags;
   public int progress;
   public String position;
   public String checksum;
   public String description;
   public final int category;
   public int taskId;
   public final long totalBytes;
   public final String displayName;
   public final String tag;

   /**
    * Stores the data array by reference, so later writes to the caller's array are visible through
    * this object.
    */
   public DownloadTaskInfo(int taskId, String packageName, String title, long totalBytes, String displayName, String sourceId, String mimeType, String position, String checksum, AuthInfo authInfo, String etag, int state, byte[] data, long updatedAtMillis, int category, int width, int height, int progress, String tag, String description, int version, Long expiresAt) {
      super();
      this.taskId = taskId;
      this.packageName = packageName;
      this.title = title;
      this.totalBytes = totalBytes;
      this.displayName = displayName;
      this.sourceId = sourceId;
      this.mimeType = mimeType;
      this.position = position;
      this.checksum = checksum;
      this.authInfo = authInfo;
      this.etag = etag;
      this.state = state;
      this.data = data;
      this.updatedAtMillis = updatedAtMillis;
      this.category = category;
      this.width = width;
      this.height = height;
      this.progress = progress;
      this.tag = tag;
      this.description = description;
      this.version = version;
      this.expiresAt = expiresAt;
   }

   // Bits set in defaultsMask replace data, description and version with their defaults.
   public DownloadTaskInfo(String packageName, String title, long totalBytes, String displayName, String sourceId, String mimeType, String position, AuthInfo authInfo, String etag, int state, byte[] data, long updatedAtMillis, int category, int width, int height, String tag, String description, int version, int defaultsMask) {
      // Worked case: defaultsMask 4096 (bit 12) passes data as null but keeps description and
      // version; 524288 (bit 19) nulls description; 1048576 (bit 20) sets version to 0. Other bits
      // change nothing here, and the mask itself is not stored.
      this(0, packageName, title, totalBytes, displayName, sourceId, mimeType, position, null, authInfo, etag, state, (defaultsMask & 4096) != 0x0?null:data, updatedAtMillis, category, width, height, 0, tag, (defaultsMask & 524288) != 0x0?null:description, (defaultsMask & 1048576) != 0x0?0:version, null);
   }

   /**
    * Each accessor returns the field of its name, except getId(), which gives taskId.
    */
   @Override
   public final int progress() {
      return this.progress;
   }

   @Override
   public final String position() {
      return this.position;
   }

   @Override
   public final int category() {
      return this.category;
   }

   @Override
   public final int getId() {
      return this.taskId;
   }

   @Override
   public final String getPackageName() {
      return this.packageName;
   }

   @Override
   public final Long getExpiresAt() {
      return this.expiresAt;
   }

   @Override
   public final int state() {
      return this.state;
   }

   @Override
   public final String etag() {
      return this.etag;
   }

   @Override
   public final AuthInfo getAuthInfo() {
      return this.authInfo;
   }

   @Override
   public final String getTitle() {
      return this.title;
   }

   @Override
   public final String getDisplayName() {
      return this.displayName;
   }

   @Override
   public final String sourceId() {
      return this.sourceId;
   }

   @Override
   public final long totalBytes() {
      return this.totalBytes;
   }

   @Override
   public final String toString() {
      // Prints only position and packageName, so position "a" and packageName "b" give SE(l='a',
      // pn='b'), and every other field is left out.
      return new StringBuilder("SE(l='").append(this.position).append("', pn='").append(this.packageName).append("')").toString();
   }
}
