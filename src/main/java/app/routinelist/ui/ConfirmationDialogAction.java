/*
 * Builds the navigation request from the routine list to the confirmation dialog, carrying title,
 * message and positive-button string ids plus a listener key. The constructor fills a name-keyed
 * map. getArguments copies that map into a Bundle for the navigation library, and the accessors
 * read single values back out of it. equals, hashCode and toString all go through those accessors,
 * so two actions count as equal when their four stored values match.
 */
package app.routinelist.ui;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ConfirmationDialogAction implements NavDirections {
    /**
     * Raw map from argument name to boxed value. After construction it always holds all four keys,
     * because the constructor either stores every one or throws.
     */
    public final HashMap arguments = new HashMap();

    public ConfirmationDialogAction(int titleId, int messageId, int positiveButtonMessage, String listenerKey, RoutineListNavArgs args) {
        this.arguments.put("titleId", titleId);
        this.arguments.put("messageId", messageId);
        this.arguments.put("positiveButtonMessage", positiveButtonMessage);
        // A null key throws after the three ints are already in the map, but no instance escapes,
        // so no half-filled action is ever seen.
        if (listenerKey == null) {
            throw new IllegalArgumentException("Argument \"listenerKey\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("listenerKey", listenerKey);
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_routineListFragment_to_confirmationDialog;
    }

    @Override
    public Bundle getArguments() {
        // Every key is checked with containsKey before it is copied. Since the constructor stores
        // all four, the Bundle always ends up with four entries, the ints unboxed from Integer.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("titleId")) {
            int titleId = (Integer) this.arguments.get("titleId");
            __result.putInt("titleId", titleId);
        }

        if (this.arguments.containsKey("messageId")) {
            int messageId = (Integer) this.arguments.get("messageId");
            __result.putInt("messageId", messageId);
        }

        if (this.arguments.containsKey("positiveButtonMessage")) {
            int positiveButtonMessage = (Integer) this.arguments.get("positiveButtonMessage");
            __result.putInt("positiveButtonMessage", positiveButtonMessage);
        }

        if (this.arguments.containsKey("listenerKey")) {
            String listenerKey = (String) this.arguments.get("listenerKey");
            __result.putString("listenerKey", listenerKey);
        }

        return __result;
    }

    public String listenerKey()
    {
        return (String)this.arguments.get("listenerKey");
    }

    public int messageId()
    {
        // Unboxing cast. It would throw NullPointerException for a missing key, which cannot
        // happen after a successful constructor call.
        return (Integer)this.arguments.get("messageId");
    }

    public int titleId()
    {
        return (Integer)this.arguments.get("titleId");
    }

    public int positiveButtonMessage()
    {
        return (Integer)this.arguments.get("positiveButtonMessage");
    }

    @Override
    public boolean equals(Object object)
    {
        if(this == object)
        {
            return true;
        }

        if(object != null)
        {
            if(ConfirmationDialogAction.class == object.getClass())
            {
                ConfirmationDialogAction that = (ConfirmationDialogAction)object;
                // Each argument is compared in a fixed order, first whether it is present and then
                // its value. The first mismatch returns false.
                if(this.arguments.containsKey("titleId") != that.arguments.containsKey("titleId"))
                {
                    return false;
                } else if(this.titleId() != that.titleId())
                {
                    return false;
                } else if(this.arguments.containsKey("messageId") != that.arguments.containsKey("messageId"))
                {
                    return false;
                } else if(this.messageId() != that.messageId())
                {
                    return false;
                } else if(this.arguments.containsKey("positiveButtonMessage") != that.arguments.containsKey("positiveButtonMessage"))
                {
                    return false;
                } else if(this.positiveButtonMessage() != that.positiveButtonMessage())
                {
                    return false;
                } else if(this.arguments.containsKey("listenerKey") != that.arguments.containsKey("listenerKey"))
                {
                    return false;
                } else
                {
                    // The listener key is compared null-safely with String.equals, not by
                    // reference, so two equal strings from different sources still match.
                    if(this.listenerKey() != null)
                    {
                        if(!this.listenerKey().equals(that.listenerKey()))
                        {
                            return false;
                        }
                    } else if(that.listenerKey() != null)
                    {
                        return false;
                    }

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // Standard 31-multiplier chain. With titleId 1, messageId 2 and positiveButtonMessage 3:
        // 31·1+1=32, then 32·31+2=994, then 994·31+3=30817. The key's hash and the action id are
        // folded in after that.
        result = 31 * result + this.titleId();
        result = 31 * result + this.messageId();
        result = 31 * result + this.positiveButtonMessage();
        result = 31 * result + (this.listenerKey() != null?this.listenerKey().hashCode():0);
        // Mixing in the action id keeps the hash consistent with the destination that getActionId
        // reports.
        result = 31 * result + R.id.action_routineListFragment_to_confirmationDialog;
        return result;
    }

    @Override
    public String toString()
    {
        return "ActionRoutineListFragmentToConfirmationDialog(actionId=" + R.id.action_routineListFragment_to_confirmationDialog + "){titleId=" + this.titleId() + ", messageId=" + this.messageId() + ", positiveButtonMessage=" + this.positiveButtonMessage() + ", listenerKey=" + this.listenerKey() + "}";
    }
}
