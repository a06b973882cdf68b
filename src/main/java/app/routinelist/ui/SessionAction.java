/*
 * Navigation request from the routine list to the session screen, carrying one routineId long. The
 * constructor stores it in a map, and getArguments copies it into a Bundle under the same key.
 * equals and hashCode combine the id with the destination, and toString shows both.
 */
package app.routinelist.ui;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SessionAction implements NavDirections {
    /**
     * Always contains "routineId" once constructed, boxed as Long.
     */
    public final HashMap arguments = new HashMap();

    public SessionAction(long routineId, RoutineListNavArgs args)
    {
        this.arguments.put("routineId", routineId);
    }

    @Override
    public int getActionId()
    {
        // Apart from the name, this destination id is the only difference from
        // IxroTixAction. equals checks the exact class, so the two never compare equal.
        return R.id.action_routineListFragment_to_sessionFragment;
    }

    @Override
    public Bundle getArguments()
    {
        Bundle result = new Bundle();
        if(this.arguments.containsKey("routineId"))
        {
            long routineId = (Long)this.arguments.get("routineId");
            // The receiving screen reads the value back as a long under "routineId".
            result.putLong("routineId", routineId);
        }

        return result;
    }

    public long routineId()
    {
        return (Long)this.arguments.get("routineId");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null != obj) {

            Class cls = obj.getClass();
            if (SessionAction.class == cls) {
                SessionAction tmp = (SessionAction) obj;
                // The presence check always passes here, since both instances were built by the
                // constructor, so the result comes from the value comparison.
                if (this.arguments.containsKey("routineId") != tmp.arguments.containsKey("routineId"))
                    return false;
                else
                    return this.routineId() == tmp.routineId();
            }
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // Same long-to-int fold as Long.hashCode. For routineId 7 the fold gives 7, then 31+7=38,
        // and the destination id is added after that.
        result = 31 * result + (int)(routineId() ^ routineId() >>> 32);
        result = 31 * result + R.id.action_routineListFragment_to_sessionFragment;
        return result;
    }

    @Override
    public String toString()
    {
        // Text lists the destination id followed by the routine id, for logging and debugging.
        return (new StringBuilder())
                .append("ActionRoutineListFragmentToSessionFragment(actionId=")
                .append(R.id.action_routineListFragment_to_sessionFragment)
                .append("){routineId=")
                .append(routineId()).append("}").toString();
    }

}
