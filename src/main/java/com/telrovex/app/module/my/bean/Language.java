/*
 * Immutable pair set once by the constructor. name is a resource id rather than text, so it must
 * be resolved through resources before it is shown.
 */
package com.telrovex.app.module.my.bean;

/**
 * A language the app can switch to: name is the string resource of its shown name, type the
 * number saved under "SP_MultiLanguage" (0 follows the system).
 */
public class Language {
    private final int name;
    private final int type;

    public Language(int name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
