// Stand-in for the com.computybase MVP base library (private, not on any registry): base of MVP models.
package com.computybase.base;

public class BaseModel {
}
