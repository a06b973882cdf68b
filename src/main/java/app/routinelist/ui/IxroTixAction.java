/*
 * Navigation request from the routine list to the IxroTix screen, carrying a single routineId
 * long. It is stored in a map, copied into a Bundle by getArguments, and compared by value
 * together with the action id.
 */
package app.routinelist.ui;

import android.os.Bundle;

import ca.jalsaro.virtuosity.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class IxroTixAction implements NavDirections {
    /**
     * Always holds "routineId" after construction, boxed as Long.
     */
    public final HashMap arguments;

    public IxroTixAction(long routineId, RoutineListNavArgs args)
    {
        this.arguments = new HashMap();
        this.arguments.put("routineId", routineId);
    }

    @Override
    public int getActionId()
    {
        return R.id.action_routineListFragment_to_ixroTixFragment;
    }

    @Override
    public Bundle getArguments()
    {
        Bundle result = new Bundle();
        if(this.arguments.containsKey("routineId"))
        {
            // Unboxes to a long and stores it under the same key name, so the destination reads
            // "routineId".
            long routineId = (Long)this.arguments.get("routineId");
            result.putLong("routineId", routineId);
        }
        return result;
    }

    public long routineId()
    {
        return (Long)this.arguments.get("routineId");
    }

    @Override
    public boolean equals(Object object)
    {
        if(this == object)
        {
            return true;
        } else
        {
            if(object != null)
            {
                if(IxroTixAction.class == object.getClass())
                {
                    IxroTixAction that = (IxroTixAction)object;
                    if(this.arguments.containsKey("routineId") != that.arguments.containsKey("routineId"))
                    {
                        return false;
                    }
                    // Primitive long comparison, so two boxed values with the same number compare
                    // equal.
                    return this.routineId() == that.routineId();
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // Folds the long into an int the way Long.hashCode does. For routineId 5 that gives 5, and
        // 31+5=36. For -1, the high and low halves cancel to 0.
        result = 31 * result + (int)(this.routineId() ^ this.routineId() >>> 32);
        result = 31 * result + R.id.action_routineListFragment_to_ixroTixFragment;
        return result;
    }

    @Override
    public String toString()
    {
        return "ActionRoutineListFragmentToIxroTixFragment(actionId=" + R.id.action_routineListFragment_to_ixroTixFragment + "){routineId=" + this.routineId() + "}";
    }
}
