/*
 * Empty abstract base type that VipHolder extends; it declares no members.
 */
package com.dalsalor.guardian.mvp.ui.holder;

public abstract class BaseHolder {
}
