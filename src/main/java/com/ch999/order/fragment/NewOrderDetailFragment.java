/*
 * Fragment subclass with no members or overrides; it shows no view.
 */
package com.ch999.order.fragment;

import androidx.fragment.app.Fragment;

public class NewOrderDetailFragment extends Fragment {
}
