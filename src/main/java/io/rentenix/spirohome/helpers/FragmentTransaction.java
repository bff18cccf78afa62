/*
 * Static shortcuts that begin a transaction on the given FragmentManager and commit it at the end.
 * Every method except removeFragment replaces what is in container id with the fragment,
 * optionally sets slide or bottom-in animations and adds a back-stack entry. commit schedules the
 * change asynchronously, and as a plain commit it throws if called after the host's state has been
 * saved.
 */
package io.rentenix.spirohome.helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.rentenix.spirohome.R;

public class FragmentTransaction {
    /**
     * Reassigned at the start of each method except removeFragment, which uses a local transaction
     * instead; being private, only the methods here touch it.
     */
    private static androidx.fragment.app.FragmentTransaction fragmentTransaction;

    public static void Trans(int id, Fragment fragment, FragmentManager fragmentManager, String tag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(id, fragment, tag);
        fragmentTransaction.commit();
    }

    public static void TransAnim(int id, Fragment fragment, FragmentManager fragmentManager, String tag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The first pair animates this change; the second pair runs only when the back stack
        // reverses it, so here, with no back-stack entry, it has no effect.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        fragmentTransaction.replace(id, fragment, tag);
        fragmentTransaction.commit();
    }

    public static void TransAnim(int id, Fragment fragment, FragmentManager fragmentManager, String tag
    ,int enter , int exit) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only enter and exit are set, so no pop animations apply.
        fragmentTransaction.setCustomAnimations(enter, exit);
        fragmentTransaction.replace(id, fragment, tag);
        fragmentTransaction.commit();
    }

    public static void TransBackStack(int id, Fragment fragment, FragmentManager fragmentManager, String tag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment gets no tag here, so findFragmentByTag cannot find it; tag only names the
        // back-stack entry.
        fragmentTransaction.replace(id, fragment).addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * tag names the back-stack entry, and fragmentTag is the fragment's own tag.
     */
    public static void TransBackStackAnimations(int id, Fragment fragment, FragmentManager fragmentManager, String tag,String fragmentTag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Pressing Back reverses this with slide_in_left and slide_out_right, mirroring the
        // forward slide.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
        fragmentTransaction.replace(id, fragment, fragmentTag).addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public static void TransBackStackWithBottomInAnimations(int id, Fragment fragment, FragmentManager fragmentManager, String tag,String fragmentTag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Forward uses botton_in and fade_out; popping the back stack uses fade_in and bottom_out.
        fragmentTransaction.setCustomAnimations(R.anim.botton_in,
                R.anim.fade_out, R.anim.fade_in,
                R.anim.bottom_out);
        fragmentTransaction.replace(id, fragment, fragmentTag).addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public static void removeFragment(Fragment fragment, FragmentManager fragmentManager) {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The removal is not added to the back stack, so Back does not restore the fragment.
        transaction.remove(fragment);
        transaction.commit();
    }


}
