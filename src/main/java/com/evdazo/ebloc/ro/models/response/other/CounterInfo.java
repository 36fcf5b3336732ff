/*
 * Gson model of a meter definition: id, title, a type code and two numeric limits, returned as
 * sent. The constants name the bits that a type code may contain.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class CounterInfo
{
    /**
     * Each constant is one distinct bit (1, 2, 4, 16, 32, 64, 128), and no constant uses 8. Codes
     * can be tested with a bitwise AND against counterType; this class runs no such test itself.
     */
    public static final int COUNTER_TYPE_COLD_WATER = (1 << 0);
    public static final int COUNTER_TYPE_HOT_WATER = (1 << 1);
    public static final int COUNTER_TYPE_GAS = (1 << 2);
    public static final int COUNTER_TYPE_ELECTRONIC = (1 << 4);
    public static final int COUNTER_TYPE_POWER = (1 << 5);
    public static final int COUNTER_TYPE_COOLING = (1 << 6);
    public static final int COUNTER_TYPE_HEAT = (1 << 7);

    @SerializedName("id_contor")
    private int counterId;

    @SerializedName("titlu")
    private String title;

    @SerializedName("tip")
    private int counterType;

    /**
     * Both limits are plain ints from the JSON; nothing here checks a reading against them.
     */
    @SerializedName("limita_exagerat")
    private int improbableLimit;

    @SerializedName("limita_max")
    private int maxLimit;

    public int getCounterId()
    {
        return counterId;
    }

    public String getTitle()
    {
        return title;
    }

    public int getCounterType()
    {
        return counterType;
    }

    public int getImprobableLimit()
    {
        return improbableLimit;
    }

    public int getMaxLimit()
    {
        return maxLimit;
    }
}
