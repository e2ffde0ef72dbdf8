/*
 * Interface with one inject method that accepts a MessageCenterActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;

public interface MessageCenterComponent2 {
  void inject(MessageCenterActivity activity);
}
