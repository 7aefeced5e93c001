/*
 * Keeps a private stack of BaseLayoutFragment instances, which starts empty.
 */
package com.calvobex.weather.service;

import com.calvobex.weather.ui.fragments.BaseLayoutFragment;

import java.util.Stack;

public class NavigationHistory {

    private Stack<BaseLayoutFragment> fragmentStack = new Stack<>();
}
