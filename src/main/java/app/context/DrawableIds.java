/*
 * Holds int resource ids for default images and launcher icons as static constants; two of them
 * are assigned in the static block instead.
 */
package app.context;

public final class DrawableIds
{
    public static final int ic_bola_default = 2131623964;
    public static final int ic_cover_default;
    public static final int ic_launcher = 2131624126;
    public static final int ic_launcher_round = 2131624127;
    public static final int ic_team_default = 2131624238;
    public static final int ic_user_default;

    static {
        ic_cover_default = 2131623978;
        ic_user_default = 2131624245;
    }
}
