/*
 * Fragment subclass declaring nothing; it supplies no view of its own.
 */
package com.ch999.order.View;

import androidx.fragment.app.Fragment;

public class StaffChartsFragment extends Fragment {
}
