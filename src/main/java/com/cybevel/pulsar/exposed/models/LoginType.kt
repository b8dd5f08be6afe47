package com.cybevel.pulsar.exposed.models

enum class LoginType { AUTOLOGIN, MANUAL_LOGIN, REGISTRATION }
