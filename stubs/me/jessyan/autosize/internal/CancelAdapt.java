// Stand-in for AndroidAutoSize 1.2.x (not served by any registry): marker interface for activities that keep the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
