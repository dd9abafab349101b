/*
 * Abstract progress sink holding a total size; subclasses implement onProgress.
 */
package com.selvono.android.social.model.face;

public abstract class ProgressListener {
    private long totalSize;
    private int maxPercent;
    
    public final long getTotalSize() {
        return totalSize;
    }
    
    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
    
    /**
     * Uses its totalSize argument, not the field. Returns true at 0 or at the total, else only
     * when the whole percent tops the highest seen: total 200, loaded 50 gives 25, true; loaded 51
     * gives 25, false.
     */
    public final boolean updatePercent(long totalSize, long loadedSize) {
        if (loadedSize == 0 || loadedSize == totalSize) {
            return true;
        }
        
        int percent = (int) (loadedSize / (totalSize / 100.0));
        if (percent > maxPercent) {
            maxPercent = percent;
            return true;
        }
        
        return false;
    }

    public abstract void onProgress(long loadedSize, long totalSize);
}
