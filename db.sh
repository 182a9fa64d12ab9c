#!/usr/bin/env bash
set -e
command -v mariadb >/dev/null || (apt-get update && apt-get install -y mariadb-server)
service mariadb start
mariadb -e "create database if not exists workbench; create user if not exists workbench@localhost identified by 'workbench'; grant all on workbench.* to workbench@localhost"
