// Stand-in for the com.computybase MVP base library (private, not on any registry): marker for MVP views.
package com.computybase.base;

public interface BaseView {
}
