// Stand-in for the premium-helper SDK (not served): the reward callback.
package com.zipoapps.ads;

public interface q_2 {
    void a(int reward);
}
