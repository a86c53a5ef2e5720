/*
 * Immutable install-state value holding status, downloaded and total byte counts, error code and
 * package name, each exposed through the accessor it overrides. equals compares against any
 * InstallState through its accessors, not only other snapshots. hashCode mixes the same five
 * fields, so equal values hash alike.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

import text.BuilderFormatter;

public final class InstallStateSnapshot extends InstallState {
  public final int installErrorCode;
  
  public final int installStatus;
  
  public final long bytesDownloaded;
  
  public final long totalBytesToDownload;
  
  public final String packageName;
  
  public InstallStateSnapshot(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installErrorCode = installErrorCode;
    // A null package name is rejected at construction, so equals, hashCode and toString can
    // dereference it freely.
    if (packageName == null)
      throw new NullPointerException("Null packageName"); 
    this.packageName = packageName;
  }
  
  @Override
  public final long bytesDownloaded() {
    return this.bytesDownloaded;
  }
  
  @Override
  public final int installErrorCode() {
    return this.installErrorCode;
  }
  
  @Override
  public final int installStatus() {
    return this.installStatus;
  }
  
  @Override
  public final String packageName() {
    return this.packageName;
  }
  
  @Override
  public final long totalBytesToDownload() {
    return this.totalBytesToDownload;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true; 
    // Any InstallState with matching accessor values is equal, whatever its concrete class.
    if (other instanceof InstallState) {
      InstallState state = (InstallState) other;
      int status = state.installStatus();
      if (this.installStatus == status && this.bytesDownloaded == state.bytesDownloaded()
          && this.totalBytesToDownload == state.totalBytesToDownload()
          && this.installErrorCode == state.installErrorCode() && this.packageName.equals(state.packageName()))
        return true; 
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    int status = this.installStatus;
    long downloaded = this.bytesDownloaded, total = this.totalBytesToDownload;
    // Each field is folded in by multiply and xor, with each long reduced to an int by xoring its
    // upper and lower 32 bits.
    return ((((status ^ 0xF4243) * 1000003 ^ (int)(downloaded ^ downloaded >>> 32L)) * 1000003 ^ (int)(total ^ total >>> 32L)) * 1000003 ^ this.installErrorCode) * 1000003 ^ this.packageName.hashCode();
  }
  
  @Override
  public final String toString() {
    return BuilderFormatter.format(new StringBuilder("InstallState{installStatus=").append(this.installStatus)
      .append(", bytesDownloaded=").append(this.bytesDownloaded)
      .append(", totalBytesToDownload=").append(this.totalBytesToDownload)
      .append(", installErrorCode=").append(this.installErrorCode)
      .append(", packageName="), this.packageName, "}");
  }
}
