/*
 * Five int constants, numbered consecutively from 0x7f100000 to 0x7f100004 in alphabetical name
 * order.
 */
package app.resources;

public final class RawRes {
  public static final int event_sound = 0x7f100000;
  public static final int loading = 0x7f100001;
  public static final int match_live = 0x7f100002;
  public static final int subscribe_success = 0x7f100003;
  public static final int video_loading = 0x7f100004;
}
