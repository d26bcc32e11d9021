package com.telrovex.app.module.login.bean;

/**
 * Reply of user.register: the new account's session, user_id and user_name, the same fields a
 * login returns.
 */
public class UserRegister extends UsernameLogin {
}
